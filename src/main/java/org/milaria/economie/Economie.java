package org.milaria.economie;

import org.bukkit.entity.Player;
import org.milaria.essentials.Functions.UserConfig;

/**
 * Player balances, kept under Money in each player's users/<uuid>.yml.
 */
public class Economie {
	UserConfig uc;
	public Economie(UserConfig userconfig)
	{
		uc = userconfig;
	}
	/**
	 * Adds the amount to the player's balance (0 when none is stored); a negative amount subtracts.
	 */
	public void addMoney(Player p, int amount)
	{
		uc.check(p);
		// From no stored balance, adding 50 and then -20 leaves 30.
		uc.user.set("Money", uc.user.getInt("Money") + amount);
		uc.saveUser(p);
	}
}
