/*
 * Connects ManasCore skill hooks to the genesis system: each hook looks up the owner's vessel by
 * UUID, resolves it with AbilityEvaluator and the global registry, and hands the resolved keyword
 * effects to the boon. A press uses only the main vessel, and only when its boon is active; a hit
 * searches the main vessel first and then the toggled ones.
 */
package jj.ultiamte.com.skill;

import io.github.manasmods.manascore.skill.api.ManasSkill;
import io.github.manasmods.manascore.skill.api.ManasSkillInstance;
import io.github.manasmods.manascore.skill.api.SkillAPI;

import java.util.stream.Stream;

import jj.ultiamte.com.skill.genesis.AbilityEvaluator;
import jj.ultiamte.com.skill.genesis.EvaluationResult;
import jj.ultiamte.com.skill.genesis.UltimateGenesisSystem;
import jj.ultiamte.com.skill.genesis.UltimateSkillRecord;
import jj.ultiamte.com.skill.genesis.effects.GourmandBoon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

/** The ManasCore skill of a vessel's wielder: its presses and hits reach the boons. */
public class UltimateVesselSkill extends ManasSkill {

    @Override
    public void onPressed(ManasSkillInstance instance, LivingEntity owner) {
        EvaluationResult eval = evaluate(UltimateGenesisSystem.getVessel(owner.getUUID()));
        // Passive boons such as InfinityPrisonBoon are skipped here; a press strikes no entity,
        // hence the null target.
        if (eval != null && eval.boon().isActive()) eval.boon().onActivate(owner, null, eval.resolvedEffects());
    }

    @Override
    public void onDamageEntity(ManasSkillInstance instance, LivingEntity owner, LivingEntity target) {
        if (!(owner instanceof ServerPlayer player) || !GourmandBoon.hasGourmandBoon(player)) return;
        // A missing main vessel becomes one null element, which evaluate turns into null and the
        // filter drops; findFirst stops evaluating once the first gourmand vessel matches.
        Stream.concat(Stream.of(UltimateGenesisSystem.getVessel(player.getUUID())),
                        UltimateGenesisSystem.getToggledVessels(player.getUUID()).stream())
                .map(UltimateVesselSkill::evaluate).filter(eval -> eval != null && eval.boon() instanceof GourmandBoon)
                .findFirst().ifPresent(eval -> GourmandBoon.onMeleeHit(player, target, eval.resolvedEffects()));
    }

    /**
     * Every learned instance of this skill class gains one mastery, so several such instances all
     * gain.
     */
    public static void grantMasteryForUltimateActivation(ServerPlayer player) {
        for (ManasSkillInstance instance : SkillAPI.getSkillsFrom(player).getLearnedSkills()) {
            if (instance.getSkill() instanceof UltimateVesselSkill) instance.setMastery(instance.getMastery() + 1);
        }
    }

    private static EvaluationResult evaluate(UltimateSkillRecord vessel) {
        return vessel == null ? null : AbilityEvaluator.evaluate(vessel, UltimateGenesisSystem.getAbilityRegistry());
    }
}
