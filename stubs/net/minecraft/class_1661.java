package net.minecraft;

/**
 * Stand-in for Minecraft's player inventory: the selected hotbar slot, moved by the mouse wheel.
 */
public class class_1661
{
	public int field_7545;

	public void method_7373(double direction)
	{
		field_7545 = Math.floorMod(field_7545 - (int) Math.signum(direction), 9);
	}
}
