/*
 * Fires the vessel skill's hooks as a host would, on stub entities whose EP and learned skills
 * live in per-entity attachment maps. JUnit builds a new instance for each test, so each test
 * starts with a fresh player holding a gluttony vessel at EP_STEAL 10, both EPs at 1000 and a
 * seeded random. The static genesis maps persist between tests, but every new player brings a new
 * UUID.
 */
package jj.ultiamte.com.skill.genesis;

import io.github.manasmods.manascore.skill.api.ManasSkill;
import io.github.manasmods.manascore.skill.api.ManasSkillInstance;
import io.github.manasmods.manascore.skill.api.SkillAPI;
import io.github.manasmods.tensura.storage.TensuraStorages;
import io.github.manasmods.tensura.storage.ep.IExistence;

import java.util.List;
import java.util.Map;

import jj.ultiamte.com.UltimateMod;
import jj.ultiamte.com.skill.genesis.effects.GourmandBoon;
import jj.ultiamte.com.skill.registry.SkillKeyword;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.junit.Test;

import static org.junit.Assert.*;

/** The mod's jobs, as the host fires the vessel skill's hooks. */
public class UltimateGenesisTest {

    /**
     * Constructing the mod also installs the global registry that the evaluator reads.
     */
    private final ManasSkill skill = new UltimateMod().getVesselSkill();
    private final ManasSkillInstance instance = new ManasSkillInstance(skill);
    private final ServerPlayer player = new ServerPlayer(new Level());
    private final LivingEntity mob = new LivingEntity(player.level(), 5000);
    private final IExistence playerEP = TensuraStorages.getExistenceFrom(player);
    private final IExistence mobEP = TensuraStorages.getExistenceFrom(mob);

    public UltimateGenesisTest() {
        // Registers the instance as learned so that mastery grants can find it.
        SkillAPI.getSkillsFrom(player).put(skill, instance);
        UltimateGenesisSystem.setVessel(player.getUUID(), vessel("gluttony", 10));
        playerEP.setEP(1000);
        mobEP.setEP(1000);
        player.getRandom().setSeed(0); // nextFloat 0.73: no proc
    }

    /**
     * Map.of gives an immutable profile; the evaluator works on a copy, so boons may still adjust
     * it.
     */
    private static UltimateSkillRecord vessel(String origin, int epSteal) {
        return new UltimateSkillRecord(origin, Map.of(SkillKeyword.EP_STEAL, epSteal));
    }

    @Test
    public void evaluatorResolvesKnownOriginsAtThreshold() {
        AbilityRegistry registry = UltimateGenesisSystem.getAbilityRegistry();
        assertNull(AbilityEvaluator.evaluate(vessel("unknown", 5), registry));
        // EP_STEAL's threshold is 5, so level 4 resolves no effects.
        assertEquals(Map.of(), AbilityEvaluator.evaluate(vessel("infinity", 4), registry).resolvedEffects());
        EvaluationResult eval = AbilityEvaluator.evaluate(vessel("infinity", 5), registry);
        assertTrue(eval.boon().isGuard());
        eval.resolvedEffects().values().forEach(effect -> effect.applyTo(player, mob));
        // 5% of 1000 is 50, which leaves 950; the player gains the same 50.
        assertEquals(950, mobEP.getEP(), 0);
    }

    @Test
    public void rayConsumesWeakTarget() {
        ManasSkill magic = new ManasSkill("magic"), lost = new ManasSkill("magic"), temporary = new ManasSkill("magic");
        var skills = SkillAPI.getSkillsFrom(mob);
        List.of(magic, lost, temporary, new ManasSkill()).forEach(s -> skills.put(s, new ManasSkillInstance(s)));
        skills.get(lost).setMastery(-1);
        skills.get(temporary).temporary = true;
        mobEP.setEP(400);
        skill.onPressed(instance, player);
        // The mob loses 220 EP and the player gains 220, so the whole amount is transferred.
        assertEquals(List.of(180.0, 1220.0, 1, false), List.of(mobEP.getEP(), playerEP.getEP(), instance.getMastery(), mob.isAlive()));
        // Of the magic skills, the one with mastery -1 and the temporary one are expected to stay
        // behind, as is the untagged one. Only the plain magic skill is expected to be copied, and
        // it follows the vessel skill in the stub storage's insertion order.
        assertEquals(List.of(skill, magic), List.copyOf(SkillAPI.getSkillsFrom(player).keySet()));
    }

    @Test
    public void rayBlastsToughTarget() {
        skill.onPressed(instance, player);
        // 900 is 1000 less 10%, matching the vessel's EP_STEAL level; health falls from 5000 to
        // 3000.
        assertEquals(List.of(900.0, 3000f, 1, true), List.of(mobEP.getEP(), mob.getHealth(), instance.getMastery(), mob.isAlive()));
    }

    @Test
    public void meleeHitStealsOnceOrElevenTimes() {
        skill.onDamageEntity(instance, player, mob);
        player.getRandom().setSeed(7290); // nextFloat 0.18
        skill.onDamageEntity(instance, player, mob);
        mob.setHealth(0);
        skill.onDamageEntity(instance, player, mob);
        // Twelve 10% steals: one from the first hit, eleven from the second, and none from the hit
        // on the zero-health mob.
        assertEquals(1000 * Math.pow(0.9, 12), mobEP.getEP(), 1e-9);
    }

    @Test
    public void hasGourmandBoonThroughToggledVessel() {
        UltimateGenesisSystem.setVessel(player.getUUID(), vessel("infinity", 10));
        // An infinity main vessel with no toggled list is expected to lack the boon.
        assertFalse(GourmandBoon.hasGourmandBoon(player));
        UltimateGenesisSystem.setToggledVessels(player.getUUID(), List.of(vessel("gluttony", 20)));
        assertTrue(GourmandBoon.hasGourmandBoon(player));
    }
}
