/*
 * Static, process-wide state keyed by player UUID: one main vessel and one toggled-vessel list per
 * player, plus the single ability registry that evaluations read.
 */
package jj.ultiamte.com.skill.genesis;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Each player's main and toggled vessels, and the boon registry. */
public class UltimateGenesisSystem {

    private static final Map<UUID, UltimateSkillRecord> VESSELS = new HashMap<>();
    private static final Map<UUID, List<UltimateSkillRecord>> TOGGLED = new HashMap<>();
    /**
     * Null until UltimateMod's constructor installs one.
     */
    private static AbilityRegistry registry;

    public static UltimateSkillRecord getVessel(UUID id) { return VESSELS.get(id); }

    public static void setVessel(UUID id, UltimateSkillRecord vessel) { VESSELS.put(id, vessel); }

    /**
     * A player with no entry gets an immutable empty list rather than null.
     */
    public static List<UltimateSkillRecord> getToggledVessels(UUID id) { return TOGGLED.getOrDefault(id, List.of()); }

    /**
     * The list is stored by reference, so later changes to the caller's list show here.
     */
    public static void setToggledVessels(UUID id, List<UltimateSkillRecord> vessels) { TOGGLED.put(id, vessels); }

    public static AbilityRegistry getAbilityRegistry() { return registry; }

    public static void setAbilityRegistry(AbilityRegistry abilityRegistry) { registry = abilityRegistry; }
}
