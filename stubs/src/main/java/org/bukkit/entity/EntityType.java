// Stand-in for Bukkit's EntityType: the types xLagg names.
package org.bukkit.entity;

public enum EntityType {
	ZOMBIE, CAVE_SPIDER, BAT, ENDERMAN, THROWN_EXP_BOTTLE, FIREBALL, EXPERIENCE_ORB, CREEPER,
	SKELETON, SPIDER, PIG_ZOMBIE, ARROW, GHAST, WITHER_SKULL, WITHER, DROPPED_ITEM
}
