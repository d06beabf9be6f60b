package net.minecraft;

/**
 * Stand-in for Minecraft's player action packet.
 */
public record class_2846(class_2847 action, class_2338 pos, class_2350 direction)
{
	/**
	 * Holds one action, whereas Minecraft's packet has seven.
	 */
	public enum class_2847
	{
		field_12969
	}
}
