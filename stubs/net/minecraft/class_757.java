package net.minecraft;

import com.mojang.blaze3d.platform.GlStateManager;

/**
 * Stand-in for Minecraft's game renderer.
 */
public class class_757
{
	public void render(float partialTicks, long nanoTime, boolean flag)
	{
		class_327 textRenderer = class_310.method_1551().field_1772;
		textRenderer.frame.setLength(0);
		GlStateManager.alphaFunc(516, 0.1F);
		textRenderer.endFrame();
	}
}
