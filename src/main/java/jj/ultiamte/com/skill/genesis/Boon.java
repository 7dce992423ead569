/*
 * Boons must state whether they are active or guards and must give three names; every other hook
 * defaults to SELF emission or to doing nothing.
 */
package jj.ultiamte.com.skill.genesis;

import java.util.Map;

import jj.ultiamte.com.skill.registry.SkillKeyword;

import net.minecraft.world.entity.LivingEntity;

/** The power a vessel awakens into. */
public interface Boon {

    boolean isActive();

    boolean isGuard();

    default EmissionType getEmissionType() { return EmissionType.SELF; }

    default void onActivate(LivingEntity wielder, LivingEntity target) { }

    /**
     * The vessel skill's press calls this overload, not the two-argument one.
     */
    default void onActivate(LivingEntity wielder, LivingEntity target, Map<SkillKeyword, ThresholdEffect> effects) { }

    default void onPerceptionTick(LivingEntity wielder, EvaluationResult evaluation) { }

    default void modifyKeywordProfile(Map<SkillKeyword, Integer> workingCopy) { }

    String getOriginName();

    String getDisplayName();

    String getDescription();
}
