package jj.ultiamte.com.mixin;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import jj.ultiamte.com.skill.genesis.AbilityEvaluator;
import jj.ultiamte.com.skill.genesis.AbilityRegistry;
import jj.ultiamte.com.skill.genesis.EvaluationResult;
import jj.ultiamte.com.skill.genesis.ThresholdEffect;
import jj.ultiamte.com.skill.genesis.UltimateGenesisSystem;
import jj.ultiamte.com.skill.genesis.UltimateSkillRecord;
import jj.ultiamte.com.skill.genesis.effects.InfinityPrisonBoon;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * When a player with an Infinity Prison vessel is hurt by a living attacker,
 * applies the vessel's resolved threshold effects to the attacker before the damage is handled.
 */
@Mixin(value = Player.class, priority = 1)
public class PlayerHurtGuardMixin {

    /**
     * Runs at the head of hurt, before the damage itself is handled, so the effects apply on every
     * hurt call, whatever the amount.
     */
    @Inject(method = "hurt", at = @At("HEAD"))
    private void applyAbsoluteGuardOnPlayerHurt(DamageSource source, float amount,
                                                 CallbackInfoReturnable<Boolean> cir) {
        Player self = (Player) (Object) this;

        // Effects are applied only on the server.
        if (self.level().isClientSide()) return;

        // The causing entity comes first, so a ranged attack targets the shooter rather than the
        // projectile; the direct entity is only the fallback.
        Entity rawAttacker = source.getEntity();
        if (rawAttacker == null) {
            rawAttacker = source.getDirectEntity();
        }
        if (rawAttacker == null) return;

        // Self-inflicted damage is not a hostile attack and must not trigger Infinity Prison.
        if (rawAttacker == self) return;

        // Only living attackers can receive threshold effects, so other damage sources are
        // ignored.
        if (!(rawAttacker instanceof LivingEntity livingAttacker)) return;

        if (!livingAttacker.isAlive()) return;

        UUID defenderId = self.getUUID();

        // Check if any active vessel has InfinityPrisonBoon
        Set<UltimateSkillRecord> vessels = new LinkedHashSet<>(
                UltimateGenesisSystem.getToggledVessels(defenderId));
        // The main vessel is added after the toggled ones, so toggled vessels are checked first,
        // and the set keeps it from being checked twice if it is also toggled.
        UltimateSkillRecord mainVessel = UltimateGenesisSystem.getVessel(defenderId);
        if (mainVessel != null) vessels.add(mainVessel);

        for (UltimateSkillRecord v : vessels) {
            AbilityRegistry reg = UltimateGenesisSystem.getAbilityRegistry();
            if (reg == null) continue;
            EvaluationResult eval = AbilityEvaluator.evaluate(v, reg);
            if (eval == null || !(eval.boon() instanceof InfinityPrisonBoon)) continue;

            // Found Infinity Prison: apply its resolved effects to the attacker
            for (ThresholdEffect effect : eval.resolvedEffects().values()) {
                effect.applyTo(self, livingAttacker);
            }
            // Only the first vessel with Infinity Prison applies its effects; later ones are not
            // evaluated.
            return;
        }
    }
}
