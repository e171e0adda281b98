// Stand-in for the Minecraft server: it plays one player, named by its argument, from standard input.
import java.io.BufferedReader;
import java.io.InputStreamReader;
import me.frep.vulcan.spigot.Exemptions;
import me.frep.vulcan.spigot.GameMode;
import me.frep.vulcan.spigot.Packet;
import me.frep.vulcan.spigot.PlayerData;

public class Server {

    public static void main(String[] args) throws Exception {
        PlayerData data = new PlayerData(args[0]);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));

        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" +");

            switch (words[0]) {
                case "WAIT" -> Thread.sleep(Long.parseLong(words[1]));
                case "GAMEMODE" -> data.gameMode = GameMode.valueOf(words[1]);
                case "EXEMPT" -> Exemptions.exempted = Boolean.parseBoolean(words[1]);
                default -> data.handlePacket(new Object[]{new Packet(words[0], words.length > 1 ? Integer.parseInt(words[1]) : 0)});
            }
        }
    }
}
