// Stand-in host: NeoForge's part (constructs the mod) and the player's (presses, strikes).
package standin;

import io.github.manasmods.manascore.skill.api.ManasSkillInstance;
import io.github.manasmods.manascore.skill.api.SkillAPI;
import io.github.manasmods.tensura.storage.TensuraStorages;

import java.util.Map;

import jj.ultiamte.com.UltimateMod;
import jj.ultiamte.com.skill.genesis.UltimateGenesisSystem;
import jj.ultiamte.com.skill.genesis.UltimateSkillRecord;
import jj.ultiamte.com.skill.registry.SkillKeyword;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Server {

    public static void main(String[] args) {
        var skill = new UltimateMod().getVesselSkill();
        var instance = new ManasSkillInstance(skill);
        var player = new ServerPlayer(new Level());
        SkillAPI.getSkillsFrom(player).put(skill, instance);
        var playerEP = TensuraStorages.getExistenceFrom(player);
        playerEP.setEP(1000);
        UltimateGenesisSystem.setVessel(player.getUUID(), new UltimateSkillRecord(args[0], Map.of(SkillKeyword.EP_STEAL, 10)));
        for (int n = 1; n < args.length; n++) {
            var mob = new LivingEntity(player.level(), 5000);
            mob.pos = player.getLookAngle().scale(2 * n);
            var mobEP = TensuraStorages.getExistenceFrom(mob);
            mobEP.setEP(Double.parseDouble(args[n]));
            skill.onPressed(instance, player);
            skill.onDamageEntity(instance, player, mob);
            System.out.printf("mob %d: EP %.0f, health %.0f, %s%n", n, mobEP.getEP(), mob.getHealth(), mob.isAlive() ? "alive" : "removed");
        }
        System.out.printf("player: EP %.0f, mastery %d, skills %d%n", playerEP.getEP(), instance.getMastery(), SkillAPI.getSkillsFrom(player).size());
    }
}
