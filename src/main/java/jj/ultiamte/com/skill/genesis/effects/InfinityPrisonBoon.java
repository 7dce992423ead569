/*
 * Passive guard boon: isActive false keeps a skill press from firing it, and it keeps every
 * default hook, so its keyword profile passes through evaluation unchanged.
 */
package jj.ultiamte.com.skill.genesis.effects;

import jj.ultiamte.com.skill.genesis.Boon;

/** INFINITY PRISON: a passive guard, acting through PlayerHurtGuardMixin. */
public record InfinityPrisonBoon(String originName) implements Boon {

    @Override
    public boolean isActive() { return false; }

    @Override
    public boolean isGuard() { return true; }

    @Override
    public String getOriginName() { return originName; }

    @Override
    public String getDisplayName() { return "Infinity Prison"; }

    @Override
    public String getDescription() { return "Absolute Guard"; }
}
