/*
 * Constructing the mod builds its one vessel skill and installs a global ability registry that
 * maps the origin names gluttony and infinity to boon constructors. Vessel evaluation reads that
 * registry, so this constructor must run before any skill hook fires.
 */
package jj.ultiamte.com;

import jj.ultiamte.com.skill.UltimateVesselSkill;
import jj.ultiamte.com.skill.genesis.AbilityRegistry;
import jj.ultiamte.com.skill.genesis.UltimateGenesisSystem;
import jj.ultiamte.com.skill.genesis.effects.GourmandBoon;
import jj.ultiamte.com.skill.genesis.effects.InfinityPrisonBoon;

import net.neoforged.fml.common.Mod;

/** The mod NeoForge constructs: the vessel skill and the boons. */
@Mod("ultimate")
public class UltimateMod {

    private final UltimateVesselSkill vesselSkill = new UltimateVesselSkill();

    public UltimateMod() {
        AbilityRegistry registry = new AbilityRegistry();
        registry.put("gluttony", GourmandBoon::new);
        registry.put("infinity", InfinityPrisonBoon::new);
        UltimateGenesisSystem.setAbilityRegistry(registry);
    }

    public UltimateVesselSkill getVesselSkill() { return vesselSkill; }
}
