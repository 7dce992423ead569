package jj.ultiamte.com.skill.genesis;

import java.util.Map;

import jj.ultiamte.com.skill.registry.SkillKeyword;

/** A vessel's boon and its resolved effects. */
public record EvaluationResult(Boon boon, Map<SkillKeyword, ThresholdEffect> resolvedEffects) {
}
