// Stand-in for a Minecraft entity: its type, in the world that holds it.
package org.bukkit.entity;

import java.util.List;

public class Entity {
	private final EntityType type;
	private final List<Entity> world;

	public Entity(EntityType type, List<Entity> world) {
		this.type = type;
		this.world = world;
		world.add(this);
	}

	public EntityType getType() {
		return type;
	}

	public void remove() {
		world.remove(this);
	}
}
