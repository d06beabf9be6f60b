package net.fabricmc.api;

/**
 * Stand-in for the Fabric loader's marker of members that exist only in one environment.
 */
public @interface Environment
{
	EnvType value();
}
