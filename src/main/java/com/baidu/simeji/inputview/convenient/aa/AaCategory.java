/*
 * Fixed set of AA categories, each with a display label that must match the "tag" field of the
 * data. fromLabel maps a label back to its constant through a map built once when the class loads.
 */
package com.baidu.simeji.inputview.convenient.aa;

import java.util.HashMap;
import java.util.Map;

public enum AaCategory {
   FREQUENTLY("Frequently Used"),
   FUN("Fun"),
   GREETINGS("Greetings"),
   LOVE("Love"),  
   FOOD("Food"),
   LIFESTYLE("Lifestyle"),
   SEASON("Season");

   private String label;

   private AaCategory(String label) {
       this.label = label;
   }

   public String getLabel() {
       return this.label;
   }

   private static final Map<String, AaCategory> BY_LABEL = new HashMap<String, AaCategory>();

   static {
       for (AaCategory e : values()) {
           BY_LABEL.put(e.getLabel(), e);
       }
   }

   /**
    * Matching is exact and case-sensitive; an unknown label returns null.
    */
   public static AaCategory fromLabel(String label) {
       return BY_LABEL.get(label);
   }

   @Override
   public String toString() {
       return this.label;
   }
}
