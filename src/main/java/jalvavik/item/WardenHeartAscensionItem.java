/*
 * Defines the item that starts a timed transformation. When used while field_9236 is false, it
 * marks the player transformed in their saved compound, stores an end time 3600 later on the
 * method_8510 clock, applies five class_1293 entries, plays a sound, shows a message and, outside
 * creative, uses up one item. PlayerEntityMixin's tick hook reads that end time and clears the
 * flag once it is reached. The item also always shows a glint and builds a tooltip from translated
 * lines.
 */
package jalvavik.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class WardenHeartAscensionItem extends class_1792{

    /**
     * Both key strings must equal those in PlayerEntityMixin, because the item writes the state
     * under these names and the mixin reads it under them.
     */
    private static final String TRANSFORMED_KEY = "WardenTransformed";
    private static final String TRANSFORMATION_TIME_KEY = "TransformationTime";
    /**
     * Serves both as the offset for the stored end time and as the length of every class_1293
     * entry, so changing it moves both together.
     */
    private static final int TRANSFORMATION_DURATION = 3600; 

    public WardenHeartAscensionItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // Only this branch reads or changes the saved state; the code after it just plays the
        // sound and reports success.
        if (!world.field_9236) {
            // Use NBT to track transformation state
            class_2487 playerNbt = new class_2487();
            // The flag is read by filling a fresh class_2487 from the player, and a player with no
            // saved flag counts as not transformed.
            player.method_5647(playerNbt);
            
            boolean isTransformed = playerNbt.method_10577(TRANSFORMED_KEY).orElse(false);
            
            if (!isTransformed) {
                // Transform player into Warden form
                playerNbt.method_10556(TRANSFORMED_KEY, true);
                // The end time is the current method_8510 value plus the duration: at 1000, the
                // stored value is 4600, which the mixin's tick compares against.
                playerNbt.method_10544(TRANSFORMATION_TIME_KEY, world.method_8510() + TRANSFORMATION_DURATION);
                // Writing the compound back lets PlayerEntityMixin's read hook pick up both keys;
                // without this step, the change stays only in the local compound.
                player.method_5651(playerNbt);

                // Grant Warden-like status effects
                player.method_6092(new class_1293(class_1294.field_5910, TRANSFORMATION_DURATION, 2));
                // The five amplifiers are 2, 1, 0, 0 and 4, and each entry lasts
                // TRANSFORMATION_DURATION.
                player.method_6092(new class_1293(class_1294.field_5907, TRANSFORMATION_DURATION, 1));
                player.method_6092(new class_1293(class_1294.field_5904, TRANSFORMATION_DURATION, 0));
                player.method_6092(new class_1293(class_1294.field_5925, TRANSFORMATION_DURATION, 0));
                player.method_6092(new class_1293(class_1294.field_5914, TRANSFORMATION_DURATION, 4));

                // Play transformation sound
                world.method_43128(player, player.method_23317(), player.method_23318(), player.method_23321(), 
                              class_3417.field_38075, class_3419.field_15248, 1.0f, 0.8f);

                // Send message to player
                player.method_7353(class_2561.method_43471("message.warden-heart-ascension-z4xvmyyr.transformation_start")
                        .method_27692(class_124.field_1064), true);

                // Consume the Heart (one-time use)
                if (!player.method_31549().field_7477) {
                    // Players in creative mode keep the heart.
                    stack.method_7934(1);
                }

                return class_1269.field_5812;
            } else {
                player.method_7353(class_2561.method_43471("message.warden-heart-ascension-z4xvmyyr.already_transformed")
                        .method_27692(class_124.field_1061), true);
                // A repeat use while transformed passes and consumes nothing.
                return class_1269.field_5811;
            }
        }

        // Client side effects
        world.method_43128(player, player.method_23317(), player.method_23318(), player.method_23321(), 
                      class_3417.field_38075, class_3419.field_15248, 1.0f, 0.8f);
        
        return class_1269.field_5812;
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Always shows the enchantment glint.
        return true; 
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // Six translated lines are sent in a fixed order, each with its own formatting, under the
        // same namespace and "jalvavik" path used at registration.
        textConsumer.accept(class_2561.method_43471("item.warden-heart-ascension-z4xvmyyr.jalvavik.tooltip.main")
                .method_27692(class_124.field_1064));
        textConsumer.accept(class_2561.method_43471("item.warden-heart-ascension-z4xvmyyr.jalvavik.tooltip.description")
                .method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.warden-heart-ascension-z4xvmyyr.jalvavik.tooltip.duration")
                .method_27692(class_124.field_1054));
        textConsumer.accept(class_2561.method_43471("item.warden-heart-ascension-z4xvmyyr.jalvavik.tooltip.effects1")
                .method_27692(class_124.field_1075));
        textConsumer.accept(class_2561.method_43471("item.warden-heart-ascension-z4xvmyyr.jalvavik.tooltip.effects2")
                .method_27692(class_124.field_1060));
        textConsumer.accept(class_2561.method_43471("item.warden-heart-ascension-z4xvmyyr.jalvavik.tooltip.consumed")
                .method_27692(class_124.field_1079));
        
        // Advanced tooltips also show the transformation ID.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470("Transformation ID: WARDEN_ASCENSION")
                    .method_27692(class_124.field_1063));
        }
    }
}
