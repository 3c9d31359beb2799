package net.cyledor.zynautoeat;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1787;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_4174;

import org.lwjgl.glfw.GLFW;

public class ZynAutoEat implements ClientModInitializer {
    public static final String MOD_ID = "zynautoeat";

    private static class_304 toggleKey;
    private static class_304 openSettingsKey;

    private static boolean enabled = true;
    private static boolean chaining = false;    // mange/recycle en continu
    private static boolean useKeyHeld = false;  // notre maintien "use"
    private static int prevSelectedSlot = -1;
    private static int idleTicks = 0;

    // Pause screens
    private static boolean wasScreenOpen = false;
    private static boolean pausedByScreen = false;   // si chaining actif et qu'on ouvre un écran

    // User input guards
    private static boolean userUsePrev = false;       // suivi du keybind "use" de l'utilisateur
    private static boolean rmbPrev = false;          // suivi du bouton droit de la souris
    private static boolean pausedByUserRMB = false;   // si l'utilisateur presse RMB pendant le chaining

    @Override
    public void onInitializeClient() {
        ConfigManager.load();
        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.zynautoeat.toggle",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_H,
                "key.categories.zynautoeat"
        ));

        openSettingsKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.zynautoeat.open_settings",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_J,
                "key.categories.zynautoeat"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (toggleKey.method_1436()) {
                enabled = !enabled;
                if (!enabled) stopAndRestore(client);
                notifyToggle(client, enabled);
            }
            while (openSettingsKey.method_1436()) {
                if (client != null) client.method_1507(new ZynAutoEatConfigScreen());
            }

            if (!enabled || client == null || client.field_1687 == null || client.field_1724 == null) return;
            if (!isSurvival(client)) { stopAndRestore(client); return; }

            class_1657 p = client.field_1724;

            // --- Edges souris (droit)
            boolean rmbNow = isRightMouseDown(client);
            boolean rmbPressedEdge = rmbNow && !rmbPrev;
            boolean rmbReleasedEdge = !rmbNow && rmbPrev;
            rmbPrev = rmbNow;

            // --- Écrans
            boolean screenOpen = (client.field_1755 != null);
            if (screenOpen) {
                if (!wasScreenOpen) {
                    if (useKeyHeld) releaseUse(client); // relâche le maintien
                    pausedByScreen = chaining;
                    chaining = false;
                }
                wasScreenOpen = true;
                return;
            } else if (wasScreenOpen) {
                wasScreenOpen = false;
                if (pausedByScreen && p.method_7332(false)) startOrResumeChain(client);
                pausedByScreen = false;
            }

            // --- Préemption utilisateur pendant chaining sur RMB press
            if (chaining && rmbPressedEdge) {
                if (useKeyHeld) releaseUse(client);
                pausedByUserRMB = true;
                chaining = false;
                return;
            }
            // --- Reprise après relâchement RMB si pause
            if (!chaining && pausedByUserRMB && rmbReleasedEdge) {
                pausedByUserRMB = false;
                if (p.method_7332(false)) startOrResumeChain(client);
            }

            // --- Edges clavier "use"
            boolean userUseNow = isUserHoldingUse(client);
            boolean userPressedEdge = userUseNow && !userUsePrev;
            boolean userReleasedEdge = !userUseNow && userUsePrev;
            userUsePrev = userUseNow;

            // Préemption sur press pendant chaining
            if (chaining && userPressedEdge) {
                if (useKeyHeld) releaseUse(client);
                chaining = false;
                return;
            }
            // Reprise automatique sur release si hungry
            if (!chaining && userReleasedEdge && p.method_7332(false)) {
                startOrResumeChain(client);
            }

            tickAutoEat(client, (userUseNow || rmbNow));
        });
    }

    private void tickAutoEat(class_310 client, boolean userHoldingUse) {
        class_1657 p = client.field_1724;
        if (p == null) return;

        boolean hungry = p.method_7332(false);
        boolean using = p.method_6115();

        // Si l'utilisateur tient clic droit OU clavier use, on rend la main (et on arrête le chaining si besoin)
        if (userHoldingUse) {
            if (useKeyHeld) releaseUse(client);
            chaining = false;
            return;
        }

        // Pas en chaining -> on peut initier un repas si éligible
        if (!chaining) {
            if (hungry && !using) {
                startOrResumeChain(client);
            }
            return;
        }

        // À partir d’ici: chaining = true, et PAS de saisie utilisateur (déjà géré au-dessus)
        if (!hungry) {
            if (useKeyHeld) releaseUse(client);
            stopAndRestore(client);
            return;
        }

        holdUse(client);

        if (using) {
            idleTicks = 0;
            return; // on mange
        }

        // Pas en train de manger => sélectionner best éligible et nudge/recycle
        ensureBestSelection(client);

        if (!hasAnyEdible(p)) {
            if (useKeyHeld) releaseUse(client);
            stopAndRestore(client);
            return;
        }

        boolean mainIsRod = isMainHandFishingRod(p);
        boolean offIsEdible = isOffhandEdible(p);

        if (mainIsRod && offIsEdible) {
            if (useKeyHeld) releaseUse(client);
            client.field_1761.method_2919(p, class_1268.field_5810); // mange en offhand
            holdUse(client);
            idleTicks = 0;
            return;
        }

        idleTicks++;
        if (idleTicks > 20) {
            client.field_1761.method_2919(p, chooseBestHandForNudge(p));
            idleTicks = 0;
        }
    }

    private void startOrResumeChain(class_310 client) {
        class_1657 p = client.field_1724;
        if (p == null) return;
        if (p.method_6115()) return;

        class_1268 hand = pickStartHand(client);
        if (hand == null) return;

        if (hand == class_1268.field_5810 && isMainHandFishingRod(p) && useKeyHeld) {
            releaseUse(client);
        }

        client.field_1761.method_2919(p, hand);
        holdUse(client);
        chaining = true;
        idleTicks = 0;
    }

    private class_1268 pickStartHand(class_310 client) {
        class_1657 p = client.field_1724;
        if (isEdibleAllowed(p.method_6079())) return class_1268.field_5810;
        if (isEdibleAllowed(p.method_6047())) return class_1268.field_5808;

        for (int slot = 0; slot < 9; slot++) {
            class_1799 s = p.method_31548().method_5438(slot);
            if (isEdibleAllowed(s)) {
                if (prevSelectedSlot == -1) prevSelectedSlot = p.method_31548().field_7545;
                p.method_31548().field_7545 = slot;
                return class_1268.field_5808;
            }
        }
        return null;
    }

    private void ensureBestSelection(class_310 client) {
        class_1657 p = client.field_1724;
        if (isEdibleAllowed(p.method_6079())) return;
        if (isEdibleAllowed(p.method_6047())) return;

        for (int slot = 0; slot < 9; slot++) {
            class_1799 s = p.method_31548().method_5438(slot);
            if (isEdibleAllowed(s)) {
                if (prevSelectedSlot == -1) prevSelectedSlot = p.method_31548().field_7545;
                p.method_31548().field_7545 = slot;
                return;
            }
        }
    }

    private class_1268 chooseBestHandForNudge(class_1657 p) {
        return isEdibleAllowed(p.method_6079()) ? class_1268.field_5810 : class_1268.field_5808;
    }

    private boolean hasAnyEdible(class_1657 p) {
        if (isEdibleAllowed(p.method_6079())) return true;
        if (isEdibleAllowed(p.method_6047())) return true;
        for (int slot = 0; slot < 9; slot++) {
            if (isEdibleAllowed(p.method_31548().method_5438(slot))) return true;
        }
        return false;
    }

    private boolean isEdibleAllowed(class_1799 stack) {
        if (stack == null || stack.method_7960()) return false;
        class_4174 food = stack.method_7909().method_19264();
        if (food == null || stack.method_7947() <= 0) return false;
        return !ConfigManager.isBlacklisted(stack.method_7909().method_7876());
    }

    private boolean isUserHoldingUse(class_310 client) {
        return client != null
                && client.field_1690 != null
                && client.field_1690.field_1904 != null
                && client.field_1690.field_1904.method_1434()
                && !useKeyHeld; // ne pas confondre avec l'auto-hold
    }

    // Souris: bouton droit enfoncé ?
    private boolean isRightMouseDown(class_310 client) {
        long win = client.method_22683().method_4490();
        return GLFW.glfwGetMouseButton(win, GLFW.GLFW_MOUSE_BUTTON_RIGHT) == GLFW.GLFW_PRESS;
    }

    private boolean isMainHandFishingRod(class_1657 p) {
        class_1799 main = p.method_6047();
        return main != null && main.method_7909() instanceof class_1787;
    }

    private boolean isOffhandEdible(class_1657 p) {
        return isEdibleAllowed(p.method_6079());
    }

    private void holdUse(class_310 client) {
        if (!useKeyHeld && client != null && client.field_1690 != null && client.field_1690.field_1904 != null) {
            if (!client.field_1690.field_1904.method_1434()) {
                client.field_1690.field_1904.method_23481(true);
                useKeyHeld = true;
            }
        }
    }

    private void releaseUse(class_310 client) {
        if (useKeyHeld && client != null && client.field_1690 != null && client.field_1690.field_1904 != null) {
            client.field_1690.field_1904.method_23481(false);
            useKeyHeld = false;
        }
    }

    private void stopAndRestore(class_310 client) {
        releaseUse(client);
        class_1657 p = client.field_1724;
        if (p != null && prevSelectedSlot != -1) {
            if (p.method_31548().field_7545 != prevSelectedSlot) {
                p.method_31548().field_7545 = prevSelectedSlot;
            }
        }
        prevSelectedSlot = -1;
        chaining = false;
        pausedByUserRMB = false;
        idleTicks = 0;
    }

    private boolean isSurvival(class_310 client) {
        return client != null && client.field_1761 != null
                && client.field_1761.method_2920() == class_1934.field_9215;
    }

    private void notifyToggle(class_310 client, boolean state) {
        if (client != null && client.field_1724 != null) {
            client.field_1724.method_7353(class_2561.method_30163(state ? "[ZynAutoEat] Enabled" : "[ZynAutoEat] Disabled"), true);
        }
    }
}
