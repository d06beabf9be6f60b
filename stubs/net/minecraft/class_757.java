package net.minecraft;

import com.mojang.blaze3d.platform.GlStateManager;

/**
 * Stand-in for Minecraft's game renderer.
 */
public class class_757
{
	/**
	 * Draws nothing and only ends the text renderer's frame, whereas Minecraft's renders the world
	 * and HUD.
	 */
	public void render(float partialTicks, long nanoTime, boolean flag)
	{
		GlStateManager.alphaFunc(516, 0.1F);
		class_310.method_1551().field_1772.endFrame();
	}
}
