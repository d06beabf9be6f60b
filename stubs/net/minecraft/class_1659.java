/*
 * Has two values, whereas Minecraft's chat visibility also has a third that shows system messages
 * only.
 */
package net.minecraft;

/**
 * Stand-in for Minecraft's chat visibility: full or hidden.
 */
public enum class_1659
{
	field_7538,
	field_7536
}
