package jj.ultiamte.com.skill.genesis;

import java.util.Map;

import jj.ultiamte.com.skill.registry.SkillKeyword;

/** A vessel: the skill it originated from and its keyword profile. */
public record UltimateSkillRecord(String originName, Map<SkillKeyword, Integer> keywordProfile) {
}
