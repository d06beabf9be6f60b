package net.minecraft;

/**
 * Stand-in for Minecraft's client interaction manager.
 */
public class class_636
{
	public boolean ridingInventory;

	public boolean method_2895()
	{
		return ridingInventory;
	}

	/**
	 * Only clears the flag and prints, whereas Minecraft also tells the server that item use
	 * stopped.
	 */
	public void method_2897(class_746 player)
	{
		player.usingItem = false;
		System.out.println("Stop using item");
	}
}
