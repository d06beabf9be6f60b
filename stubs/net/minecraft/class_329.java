package net.minecraft;

/**
 * Stand-in for Minecraft's in-game HUD.
 */
public class class_329
{
	private final class_365 spectatorHud = new class_365();

	public class_365 method_1739()
	{
		return spectatorHud;
	}
}
