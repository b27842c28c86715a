/*
 * Handles the buildmanager command. Exactly one argument "reload" schedules a config reload, and
 * any other argument count or value gets the usage text. Only players are checked for the reload
 * permission, so the console and other non-player senders skip that check. The reload runs later
 * as a scheduled task, so onCommand returns before the result message reaches the sender.
 */
package de.calbera.commands;

import de.calbera.buildingmanager.BuildManager;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class buildmanagerCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // No arguments or two or more, such as "reload x", give the plain usage without the
        // unknown-command line.
        if(args.length != 1) {
            sendHelpMessage(sender, false);
            return true;
        }

        String argument = args[0];

        // reload command
        if(argument.equalsIgnoreCase("reload")) {
            // Check for permissions
            if(sender instanceof Player player) {
                if (!player.hasPermission("buildmanager.reload")) {
                    player.sendMessage(BuildManager.getInstance().getMessages().getPrefix() + BuildManager.getInstance().getMessages().getNopermissions());
                    return true;
                }
            }

            // The reload runs on the main thread, where the listeners read the values. config.yml is
            // read again, then its values are applied with enable(true), so nothing is registered twice.
            Bukkit.getScheduler().runTask(BuildManager.getInstance(), () -> {
                BuildManager.getInstance().reloadConfig();
                // A false result ends the task early, so the sender gets either the failure
                // message or the success message, never both.
                if (!BuildManager.getInstance().enable(true)) {
                    Bukkit.getLogger().log(Level.WARNING, "Cloud not reload BuildManager");
                    sender.sendMessage(BuildManager.getInstance().getMessages().getPrefix() + "§cCloud not reload BuildManager. Please view the logs for errors.");
                    return;
                }

                Bukkit.getLogger().log(Level.WARNING, "Reloaded BuildManager");
                sender.sendMessage(BuildManager.getInstance().getMessages().getPrefix() + "§aBuildManager reloaded");
            });

            // Every branch returns true, so Bukkit never adds its own usage message for this
            // command.
            return true;
        }

        // A single unrecognized argument, such as "help", lands here and gets the usage led by the
        // unknown-command message.
        sendHelpMessage(sender, true);

        return true;
    }

    /**
     * commandnotfound only decides whether the unknown-command message comes before the shared
     * usage text.
     */
    private void sendHelpMessage(CommandSender sender, boolean commandnotfound) {
        if(commandnotfound) {
            sender.sendMessage(BuildManager.getInstance().getMessages().getNocommand() + " \n" +
                    BuildManager.getInstance().getMessages().getPrefix() + "§7Available Commands§8: "
                    + "\n§8/§abuildmanager reload §8- §7Reloads the Plugin");
        } else {
            sender.sendMessage(BuildManager.getInstance().getMessages().getPrefix() + "§7Available Commands§8: "
                    + "\n§8/§abuildmanager reload §8- §7Reloads the Plugin");
        }
    }

}
