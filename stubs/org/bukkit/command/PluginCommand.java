// Stand-in for the Bukkit API: only the members the plug-in calls.
package org.bukkit.command;

public class PluginCommand extends Command {
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; a false answer sends the usage line, an exception is reported. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		try {
			// Usage goes out unchanged; Bukkit replaces <command> with the label.
			if (!executor.onCommand(sender, this, label, args) && usage != null) {
				sender.sendMessage(usage);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			sender.sendMessage("An internal error occurred while attempting to perform this command");
		}
		return true;
	}
}
