// Stand-in for a Minecraft world: the entities in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class World {
	final List<Entity> entities = new ArrayList<Entity>();

	public List<Entity> getEntities() {
		return new ArrayList<Entity>(entities);
	}
}
