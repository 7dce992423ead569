package jj.ultiamte.com.skill.genesis;

import java.util.HashMap;
import java.util.function.Function;

/** The boon each origin skill awakens into. */
public class AbilityRegistry extends HashMap<String, Function<String, Boon>> {
}
