// Stands in for Minecraft's StatusEffects.
package net.minecraft;

public enum class_1294 { field_5910, field_5907, field_5904, field_5925, field_5914 }
