package com.gmail.minex.minecraft;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public final class XLagg extends JavaPlugin{
	@Override
    public void onEnable() {
		getLogger().info("xLagg is enabled!");
		
    }

    @Override
    public void onDisable() {
    	getLogger().info("xLagg is disabled!");
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    	if (commandLabel.equalsIgnoreCase("xmem") || commandLabel.equalsIgnoreCase("xload") || commandLabel.equalsIgnoreCase("xlagg")){
    		if(commandLabel.equalsIgnoreCase("xmem")){
    			double UsedMem = (Runtime.getRuntime().totalMemory()-Runtime.getRuntime().freeMemory())/1048576;
    			double MaxMem = Runtime.getRuntime().maxMemory()/1048576;
    			double PercentageUsed = (double)(UsedMem/MaxMem)*100;
    			sender.sendMessage(ChatColor.RED + "[xLagg] "+ChatColor.GREEN+UsedMem+"MB"+ " / "+MaxMem+"MB"+" ("+(int)PercentageUsed+"% used)");
    		}
    		else if(commandLabel.equalsIgnoreCase("xload")){
    			
    		}
    		else if(commandLabel.equalsIgnoreCase("xlagg")){
    			
    		}
    	}
        return true;
    }
}
