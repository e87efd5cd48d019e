/*
 * Bukkit plugin that prepares its config.yml and starts metrics when enabled, then handles a few
 * commands. xmem tells the sender how much heap is in use, xload rereads the configuration, and
 * xrem removes every loaded entity whose type is switched on in the configuration, then announces
 * how many were removed. xrem reads the configuration when it runs, so it follows whatever
 * onEnable or the latest xload loaded.
 */
package com.gmail.minex.minecraft;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.plugin.java.JavaPlugin;

public final class XLagg extends JavaPlugin {
	
	//Enabled
	@Override
	public void onEnable() {
	    // An existing config.yml in the plugin data folder is reread. Otherwise saveDefaultConfig
	    // copies the config.yml bundled in the jar, so the keys xrem reads are present on first
	    // run.
	    File file = new File(getDataFolder(), "config.yml");
	    if (file.exists())
	    {
	      reloadConfig();
	      getLogger().info("Loaded configuration file!");
	    }
	    else
	    {
	      saveDefaultConfig();
	      getLogger().info("Created configuration file!");
	    }
		// A failure to create or start Metrics is only logged, and enabling still finishes.
		try
		{
		  Metrics metrics = new Metrics(this);
		  metrics.start();
		}
		catch (IOException e)
		{
			getLogger().info("Plugin Metrics Error! Please report this error!");
		}
		getLogger().info("xLagg is enabled!");
	}
	
	//Disabled
	@Override
	public void onDisable() {
		getLogger().info("xLagg is disabled!");
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
	// Dispatch goes by the label or alias the player typed, not by cmd.getName().
	if (commandLabel.equalsIgnoreCase("xmem") || commandLabel.equalsIgnoreCase("xrem") || commandLabel.equalsIgnoreCase("xload") || commandLabel.equalsIgnoreCase("xraa") || commandLabel.equalsIgnoreCase("xlagg")) {
		if (commandLabel.equalsIgnoreCase("xmem")) {
		     // Memory figures in whole megabytes
		     double UsedMem = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1048576L;
		     double MaxMem= Runtime.getRuntime().maxMemory() / 1048576L;
		     // Used is total minus free heap. Example: 300 MB used of a 1024 MB maximum gives 300
		     // / 1024 * 100 = 29.29, which the int cast shows as 29%.
		     double PercentageUsed = (UsedMem / MaxMem) * 100.0D;
		     sender.sendMessage(ChatColor.RED + "[xLagg] " + ChatColor.GREEN + UsedMem + "MB"+ " / " + MaxMem + "MB" + " ("+ (int)PercentageUsed+"% used)");
		     return true;
		}
		if (commandLabel.equalsIgnoreCase("xload")) {
			reloadConfig();
			sender.sendMessage(ChatColor.RED + "[xLagg] "+ChatColor.GREEN+"Configuration reloaded!");
			return true;
		}
		if (commandLabel.equalsIgnoreCase("xrem")) {
		  // The list is rebuilt on every call from the current configuration. A type is added only
		  // when its key's string value equals "true" exactly, so "True" or "yes" leaves it out.
		  ArrayList<EntityType> types = new ArrayList<EntityType>();
		     if (getConfig().getString("Zombie").equals("true")) {
		    	 types.add(EntityType.ZOMBIE);
		       }
		     if (getConfig().getString("Cave_Spider").equals("true")) {
		    	 types.add(EntityType.CAVE_SPIDER);
		       }
		     if (getConfig().getString("Bat").equals("true")) {
		    	 types.add(EntityType.BAT);
		       }
		     if (getConfig().getString("Enderman").equals("true")) {
		    	 types.add(EntityType.ENDERMAN);
		       }
		     if (getConfig().getString("Thrown_Exp_Bottle").equals("true")) {
		    	 types.add(EntityType.THROWN_EXP_BOTTLE);
		       }
		     if (getConfig().getString("FireBall").equals("true")) {
		    	 types.add(EntityType.FIREBALL);
		       }
		     if (getConfig().getString("Experience_Orb").equals("true")) {
		    	 types.add(EntityType.EXPERIENCE_ORB);
		     }
		     if (getConfig().getString("Creeper").equals("true")) {
		    	 types.add(EntityType.CREEPER);
		       }
		     if (getConfig().getString("Skeleton").equals("true")) {
		    	 types.add(EntityType.SKELETON);
		      }
		     if (getConfig().getString("Enderman").equals("true")) {
		    	 types.add(EntityType.ENDERMAN);
		       }
		     if (getConfig().getString("Spider").equals("true")) {
		    	 types.add(EntityType.SPIDER);
		       }
		     if (getConfig().getString("Zombie_Pig").equals("true")) {
		    	 types.add(EntityType.PIG_ZOMBIE);
		       }
		     if (getConfig().getString("Arrow").equals("true")) {
		    	 types.add(EntityType.ARROW);
		       }
		     if (getConfig().getString("Ghast").equals("true")) {
		    	 types.add(EntityType.GHAST);
		       }
		     if (getConfig().getString("Wither_Skull").equals("true")) {
		    	 types.add(EntityType.WITHER_SKULL);
		       }
		     if (getConfig().getString("Wither").equals("true")) {
		    	 types.add(EntityType.WITHER);
		       }
		     if (getConfig().getString("Dropped_Items").equals("true")) {
		       types.add(EntityType.DROPPED_ITEM);
		       }
		    int count = 0;
			// Only entities in currently loaded worlds are visited, and each removal adds one to
			// count.
			for(World w: Bukkit.getServer().getWorlds()){
		      for (Entity ent : w.getEntities()) {
		        if (types.contains(ent.getType())) {
		          ent.remove();
		          count++;
		        }
		      }
		    }
			// The result goes to every online player, not just the sender.
			getServer().broadcastMessage(ChatColor.RED + "[xLagg] "+ChatColor.GREEN+"Removed " + count + " entities!");
			count = 0;
			return true;
		  }
	}
	// Every path returns true, so Bukkit never shows the command's usage text.
	return true;
	}
}
