/*
 * Holds one value, whereas Minecraft's direction has six.
 */
package net.minecraft;

/**
 * Stand-in for Minecraft's direction.
 */
public enum class_2350
{
	field_11033
}
