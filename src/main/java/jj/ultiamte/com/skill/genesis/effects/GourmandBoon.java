package jj.ultiamte.com.skill.genesis.effects;

import io.github.manasmods.manascore.skill.api.ManasSkill;
import io.github.manasmods.manascore.skill.api.ManasSkillInstance;
import io.github.manasmods.manascore.skill.api.SkillAPI;
import io.github.manasmods.manascore.skill.impl.SkillStorage;
import io.github.manasmods.tensura.ability.SkillHelper;
import io.github.manasmods.tensura.ability.SkillUtils;
import io.github.manasmods.tensura.data.TensuraSkillTags;
import io.github.manasmods.tensura.storage.TensuraStorages;
import io.github.manasmods.tensura.storage.ep.IExistence;
import io.github.manasmods.tensura.util.EnergyHelper;

import java.util.Map;
import java.util.UUID;

import jj.ultiamte.com.skill.UltimateVesselSkill;
import jj.ultiamte.com.skill.genesis.AbilityEvaluator;
import jj.ultiamte.com.skill.genesis.AbilityRegistry;
import jj.ultiamte.com.skill.genesis.Boon;
import jj.ultiamte.com.skill.genesis.EmissionType;
import jj.ultiamte.com.skill.genesis.EvaluationResult;
import jj.ultiamte.com.skill.genesis.ThresholdEffect;
import jj.ultiamte.com.skill.genesis.UltimateGenesisSystem;
import jj.ultiamte.com.skill.genesis.UltimateSkillRecord;
import jj.ultiamte.com.skill.registry.SkillKeyword;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * GOURMAND (Absolute Consume) — Lord of Consuming. Activated as a ray or on melee hit.
 * Ray: if target EP < 50% of wielder, steals half its EP, copies magic, applies effects and erases it;
 * otherwise applies effects and deals heavy magic damage.
 */
public class GourmandBoon implements Boon {

    /**
     * Reach of the activation ray, in blocks.
     */
    private static final double HIT_RANGE = 32.0;

    private final String originName;

    public GourmandBoon(String originName) {
        this.originName = originName;
    }

    @Override
    public boolean isActive() { return true; }

    @Override
    public boolean isGuard() { return false; }

    @Override
    public EmissionType getEmissionType() { return EmissionType.SELF; }

    /**
     * Does nothing; GOURMAND acts only through the overload that receives the resolved effects.
     */
    @Override
    public void onActivate(LivingEntity wielder, LivingEntity target) {
        // GOURMAND uses the Map-based overload
    }

    @Override
    public void onActivate(LivingEntity wielder, LivingEntity target, 
                          Map<SkillKeyword, ThresholdEffect> effects) {
        if (wielder.level().isClientSide()) return;
        // Only player wielders can aim the ray; other wielders do nothing.
        if (wielder instanceof ServerPlayer player) {
            LivingEntity hitTarget = findTarget(player);
            if (hitTarget == null) return;

            IExistence wielderEx = TensuraStorages.getExistenceFrom(player);
            if (wielderEx == null) return;
            double wielderEP = wielderEx.getEP();

            IExistence targetEx = TensuraStorages.getExistenceFrom(hitTarget);
            // A target without existence data counts as 0 EP, so it is consumed whenever the
            // wielder has any EP. If the wielder has 0 EP, 0 < 0 is false and the damage branch
            // runs instead.
            double targetEP = targetEx != null ? targetEx.getEP() : 0;

            // Voracity threshold: target EP < 50% of wielder = full consume
            if (targetEP < wielderEP * 0.5) {
                // Complete consumption and absorption into the wielder
                
                // 1. Steal half of the target's EP
                double stolenEP = targetEP * 0.5;
                // Example: wielder 1000 EP, target 400 EP. 400 < 500, so 200 is stolen, the target
                // keeps 200 and the wielder gains 200 magicule. A target with 600 EP would take
                // the damage branch.
                if (targetEx != null && stolenEP > 0) {
                    targetEx.setEP(targetEP - stolenEP);
                    // Absorb to magicule
                    EnergyHelper.gainMagicule(player, stolenEP, EnergyHelper.GainType.MAX);
                }

                // 2. Copy the target's copyable magic and skills
                copyMagicAndBattlewill(player, hitTarget);

                // 3. Apply all threshold effects
                for (ThresholdEffect effect : effects.values()) {
                    // Effects are applied before erasure, while the target is still alive and in
                    // the level.
                    effect.applyTo(player, hitTarget);
                }

                // 4. Erase the target entirely
                eraseTarget(player, hitTarget);

                // Vessel mastery progression (Ultimate Skill grows with each activation)
                UltimateVesselSkill.grantMasteryForUltimateActivation(player);
            } else {
                // Target too tough — consumption failed, but still an attempted activation.
                // Mastery is still granted for interaction with Ultimate abilities.
                for (ThresholdEffect effect : effects.values()) {
                    effect.applyTo(player, hitTarget);
                }
                // A failed consume deals 2000 magic damage after the effects.
                hitTarget.hurt(hitTarget.damageSources().magic(), 2000.0f);
                UltimateVesselSkill.grantMasteryForUltimateActivation(player);
            }
        }
    }

    @Override
    public void onPerceptionTick(LivingEntity wielder, EvaluationResult evaluation) {
        // GOURMAND: no perception tick behavior
    }

    @Override
    public void modifyKeywordProfile(Map<SkillKeyword, Integer> workingCopy) {
        // GOURMAND: no keyword modification
    }

    @Override
    public String getOriginName() { return originName; }

    @Override
    public String getDisplayName() { return "Gourmand, Lord of Consuming"; }

    @Override
    public String getDescription() {
        return "Absolute Consume: devour everything, steal energy, copy skills, erase the weak";
    }

    // ── Melee hit handler ──────────────────────────────────────────────

    /** Prevents re-entrant calls while the effects are being applied. */
    private static final ThreadLocal<Boolean> MELEE_HIT_ACTIVE = ThreadLocal.withInitial(() -> false);

    /**
     * Handles a melee hit by a player with GOURMAND.
     * Applies all effects, then with a 50% chance applies EP steal 10 more times.
     * Does NOT copy magic or erase (those are exclusive to the ray activation).
     */
    public static void onMeleeHit(ServerPlayer attacker, LivingEntity target, Map<SkillKeyword, ThresholdEffect> effects) {
        if (attacker == null || target == null || target.isDeadOrDying()) {
            return;
        }
        if (attacker.level().isClientSide()) return;
        // Guards against re-entry: if applying an effect leads back here on the same thread, the
        // nested call returns at once.
        if (MELEE_HIT_ACTIVE.get()) return;

        MELEE_HIT_ACTIVE.set(true);
        try {
            // Apply all SELF-emission formula effects normally
            for (ThresholdEffect effect : effects.values()) {
                effect.applyTo(attacker, target);
            }

            // 50% proc chance: Voracity then fires 10 times
            if (attacker.getRandom().nextFloat() < 0.5f) {
                ThresholdEffect voracity = effects.get(SkillKeyword.EP_STEAL);
                if (voracity != null) {
                    for (int i = 0; i < 10; i++) {
                        voracity.applyTo(attacker, target);
                    }
                }
            }
        } finally {
            // Reset in finally so that an exception thrown by an effect does not leave later melee
            // hits blocked.
            MELEE_HIT_ACTIVE.set(false);
        }
    }

    // ── Static helpers ─────────────────────────────────────────────────

    /** Returns true if the given player has the Gourmand boon on the main or a toggled vessel. */
    public static boolean hasGourmandBoon(ServerPlayer player) {
        // The main vessel is checked before the toggled vessels, and every vessel is evaluated
        // again on each call.
        UUID playerId = player.getUUID();
        // Check main vessel
        UltimateSkillRecord vessel = UltimateGenesisSystem.getVessel(playerId);
        if (vessel != null) {
            AbilityRegistry reg = UltimateGenesisSystem.getAbilityRegistry();
            if (reg != null) {
                EvaluationResult eval = AbilityEvaluator.evaluate(vessel, reg);
                if (eval != null && eval.boon() instanceof GourmandBoon) return true;
            }
        }
        // Check toggled vessels
        for (UltimateSkillRecord v : UltimateGenesisSystem.getToggledVessels(playerId)) {
            AbilityRegistry reg = UltimateGenesisSystem.getAbilityRegistry();
            if (reg != null) {
                EvaluationResult eval = AbilityEvaluator.evaluate(v, reg);
                if (eval != null && eval.boon() instanceof GourmandBoon) return true;
            }
        }
        return false;
    }

    private void eraseTarget(ServerPlayer wielder, LivingEntity target) {
        // Health is set to zero and death is handled with a kill source credited to the wielder
        // before the entity is removed from the level.
        target.setHealth(0.0F);
        target.die(new DamageSource(target.damageSources().genericKill().typeHolder(), wielder));
        target.remove(Entity.RemovalReason.KILLED);
    }

    private void copyMagicAndBattlewill(ServerPlayer wielder, LivingEntity target) {
        SkillStorage targetStorage = SkillAPI.getSkillsFrom(target);
        if (targetStorage == null) return;

        for (ManasSkillInstance inst : targetStorage.getLearnedSkills()) {
            // Ignores temporary skills and skills with negative mastery
            if (inst.isTemporarySkill() || inst.getMastery() < 0.0) {
                continue;
            }

            // A skill is copied if it carries any one of these five tags.
            boolean isCopyable =
                    inst.is(TensuraSkillTags.EXTRA_SKILLS) ||
                    inst.is(TensuraSkillTags.COMMON_SKILLS) ||
                    inst.is(TensuraSkillTags.MAGIC) ||
                    inst.is(TensuraSkillTags.COPIABLE_MAGIC) ||
                    inst.is(TensuraSkillTags.SPIRITUAL_MAGIC);

            if (!isCopyable) continue;

            ManasSkill skill = inst.getSkill();
            if (skill == null) continue;
            // Skills the wielder already has are skipped, so the wielder never learns the same
            // skill twice.
            if (SkillUtils.hasSkill(wielder, skill)) continue;

            SkillHelper.learnSkill(wielder, skill);
        }
    }

    private LivingEntity findTarget(ServerPlayer player) {
        Vec3 start = player.getEyePosition();
        Vec3 look = player.getLookAngle();
        Vec3 end = start.add(look.scale(HIT_RANGE));
        // The wielder's box is swept along the look direction and grown by one block, so every
        // entity near the ray is a candidate.
        AABB bb = player.getBoundingBox().expandTowards(look.scale(HIT_RANGE)).inflate(1.0);
        EntityHitResult hitResult = ProjectileUtil.getEntityHitResult(
                player.level(), player, start, end, bb,
                e -> e instanceof LivingEntity && e != player,
                0.0f);
        // The cast holds because the filter admits only living entities other than the player.
        return hitResult != null ? (LivingEntity) hitResult.getEntity() : null;
    }
}
