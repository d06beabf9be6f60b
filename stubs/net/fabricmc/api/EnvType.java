package net.fabricmc.api;

/**
 * Stand-in for the Fabric loader's environment types.
 */
public enum EnvType
{
	CLIENT,
	SERVER
}
