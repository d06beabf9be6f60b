package net.minecraft;

/**
 * Stand-in for Minecraft's client network handler.
 */
public class class_634
{
	/**
	 * Prints the packet, whereas Minecraft's handler sends it to the server.
	 */
	public void method_2883(class_2846 packet)
	{
		System.out.println("Send packet " + packet);
	}
}
