package net.minecraft;

/**
 * Stand-in for Minecraft's window, at a fixed size.
 */
public class class_1041
{
	public int method_4502()
	{
		return 240;
	}

	public double method_4495()
	{
		return 2;
	}
}
