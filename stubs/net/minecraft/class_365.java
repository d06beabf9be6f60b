package net.minecraft;

/**
 * Stand-in for Minecraft's spectator HUD.
 */
public class class_365
{
	public void method_1977(int slot)
	{
		System.out.println("Spectator menu slot " + slot);
	}
}
