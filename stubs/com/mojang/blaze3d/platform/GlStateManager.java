package com.mojang.blaze3d.platform;

/**
 * Stand-in for Minecraft's OpenGL state; with no renderer, calls do nothing.
 */
public class GlStateManager
{
	public static void pushMatrix()
	{
	}

	public static void popMatrix()
	{
	}

	public static void scaled(double x, double y, double z)
	{
	}

	public static void alphaFunc(int func, float ref)
	{
	}
}
