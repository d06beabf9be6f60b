package net.minecraft;

/**
 * Stand-in for Minecraft's mouse.
 */
public class class_312
{
	public boolean cursorLocked = true;

	public boolean method_1613()
	{
		return cursorLocked;
	}
}
