/*
 * Builds a fresh boon for the vessel's origin and lets it adjust a copy of the keyword profile,
 * which leaves the stored vessel untouched. Each keyword at or above its threshold then yields an
 * effect at its adjusted level, so EP_STEAL at 5 resolves and at 4 does not.
 */
package jj.ultiamte.com.skill.genesis;

import java.util.HashMap;

import jj.ultiamte.com.skill.registry.SkillKeyword;

/** Resolves a vessel into its boon and the effects its keyword profile reaches. */
public class AbilityEvaluator {

    public static EvaluationResult evaluate(UltimateSkillRecord vessel, AbilityRegistry registry) {
        var awaken = registry.get(vessel.originName());
        if (awaken == null) return null;
        Boon boon = awaken.apply(vessel.originName());
        var profile = new HashMap<>(vessel.keywordProfile());
        boon.modifyKeywordProfile(profile);
        var effects = new HashMap<SkillKeyword, ThresholdEffect>();
        profile.forEach((keyword, level) -> {
            if (level >= keyword.getThreshold()) effects.put(keyword, new ThresholdEffect(level));
        });
        return new EvaluationResult(boon, effects);
    }
}
