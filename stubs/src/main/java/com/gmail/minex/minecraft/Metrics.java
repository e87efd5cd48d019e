// Stand-in for the Plugin Metrics client: its stats server can't be reached here, so it sends nothing.
package com.gmail.minex.minecraft;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public Metrics(JavaPlugin plugin) throws IOException {
	}

	public boolean start() {
		return false;
	}
}
