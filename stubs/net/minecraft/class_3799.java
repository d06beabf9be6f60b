package net.minecraft;

/**
 * Stand-in for a Minecraft client part that the mod only names.
 */
public class class_3799
{
}
