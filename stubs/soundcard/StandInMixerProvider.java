package soundcard;

import java.lang.reflect.Proxy;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

/**
 * Stand-in for the sound card, for machines that have none (a developer's, CI). It offers one
 * mixer whose clips answer only what the game calls: open reads the sound through, start, stop
 * and isRunning keep the running state. Nothing is played. Registered in
 * META-INF/services/javax.sound.sampled.spi.MixerProvider; a real sound card's mixers come first.
 */
public class StandInMixerProvider extends MixerProvider {

    private static final Mixer.Info INFO = new Mixer.Info("Stand-in sound card", "Mission Planet", "Plays nothing", "1") { };

    private final Mixer mixer = (Mixer) Proxy.newProxyInstance(Mixer.class.getClassLoader(), new Class<?>[] {Mixer.class},
            (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getMixerInfo": return INFO;
                    case "isLineSupported": return Clip.class.isAssignableFrom(((Line.Info) args[0]).getLineClass());
                    case "getMaxLines": return AudioSystem.NOT_SPECIFIED;
                    case "getLine": return newClip();
                    default: throw new UnsupportedOperationException(method.getName());
                }
            });

    private static Clip newClip() {
        boolean[] running = {false};
        return (Clip) Proxy.newProxyInstance(Clip.class.getClassLoader(), new Class<?>[] {Clip.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "open": ((AudioInputStream) args[0]).readAllBytes(); return null;
                        case "start": running[0] = true; return null;
                        case "stop": running[0] = false; return null;
                        case "isRunning": return running[0];
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    @Override
    public Mixer.Info[] getMixerInfo() {
        return new Mixer.Info[] {INFO};
    }

    @Override
    public Mixer getMixer(Mixer.Info info) {
        if (info == null || info.equals(INFO)) {
            return mixer;
        }
        throw new IllegalArgumentException("No such mixer: " + info);
    }
}
