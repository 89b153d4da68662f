/*
 * Adds transformation tracking to class_1657. Two extra fields carry the flag and the end time
 * through the player's write and read hooks. A tick hook, when field_9236 is false, compares the
 * stored end time with the current method_8510 value. Once that value is reached, it clears the
 * flag, removes the time, writes the compound back and sends an end message. Until then, it spawns
 * particles when field_6012 is a multiple of 20.
 */
package jalvavik.mixin;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerEntityMixin {

    private static final String TRANSFORMED_KEY = "WardenTransformed";
    private static final String TRANSFORMATION_TIME_KEY = "TransformationTime";

    @Unique
    private Boolean warden_heart_ascension$transformed;
    @Unique
    private Long warden_heart_ascension$endTime;

    // The game reads back only its own keys, so these two are kept here and saved with the player.
    @Inject(method = "method_5652", at = @At("TAIL"))
    private void warden_heart_ascension$writeData(class_2487 nbt, CallbackInfo ci) {
        if (warden_heart_ascension$transformed != null) {
            nbt.method_10556(TRANSFORMED_KEY, warden_heart_ascension$transformed);
        }
        if (warden_heart_ascension$endTime != null) {
            nbt.method_10544(TRANSFORMATION_TIME_KEY, warden_heart_ascension$endTime);
        }
    }

    @Inject(method = "method_5749", at = @At("TAIL"))
    private void warden_heart_ascension$readData(class_2487 nbt, CallbackInfo ci) {
        // Absent keys reset the fields to null, so a compound without them also clears any earlier
        // values.
        warden_heart_ascension$transformed = nbt.method_10577(TRANSFORMED_KEY).orElse(null);
        warden_heart_ascension$endTime = nbt.method_10537(TRANSFORMATION_TIME_KEY).orElse(null);
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void warden_heart_ascension$onPlayerTick(CallbackInfo ci) {
        // The double cast lets this mixin class, which doesn't extend class_1657, treat itself as
        // the target player.
        class_1657 player = (class_1657) (Object) this;
        
        if (!player.method_37908().field_9236) {
            // Use NBT to track transformation state
            class_2487 nbt = new class_2487();
            player.method_5647(nbt);
            
            boolean isTransformed = nbt.method_10577(TRANSFORMED_KEY).orElse(false);
            
            if (isTransformed) {
                // A missing end time reads as 0, so a flag with no time ends at the first check
                // whenever the current time is 0 or more.
                long transformationEndTime = nbt.method_10537(TRANSFORMATION_TIME_KEY).orElse(0L);
                long currentTime = player.method_37908().method_8510();
                
                // Using >= ends the state exactly at the stored value: with an end time of 4600,
                // time 4599 still spawns particles and time 4600 ends it.
                if (currentTime >= transformationEndTime) {
                    // Transformation has ended
                    nbt.method_10556(TRANSFORMED_KEY, false);
                    // Removing the key makes the read hook set the end-time field to null, so
                    // later saves leave that key out.
                    nbt.method_10551(TRANSFORMATION_TIME_KEY);
                    player.method_5651(nbt);
                    
                    // Send end message
                    player.method_7353(class_2561.method_43471("message.warden-heart-ascension-z4xvmyyr.transformation_end")
                            .method_27692(class_124.field_1080), true);
                } else {
                    // Still transformed, spawn particles
                    if (player.field_6012 % 20 == 0 && player.method_37908() instanceof class_3218 serverWorld) { // Every second
                        // Runs only on multiples of 20, such as 20 and 40 but not 21, and only
                        // when the world is a class_3218; the particles appear 1 above the
                        // method_23318 value.
                        serverWorld.method_65096(class_2398.field_38002, 
                                                 player.method_23317(), player.method_23318() + 1, player.method_23321(), 
                                                 5, 0.5, 0.5, 0.5, 0.02);
                    }
                }
            }
        }
    }
}
