/*
 * Builds one space-separated string of "a()/b()" pairs. The injected f_2 set is joined once in the
 * constructor. The set from d_2.b() is joined again on each call to a() and appended after it.
 */
package com.google.firebase.j;

import com.google.firebase.components.n;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements h_2 {
   private final d_2 b;
   private final String a;

   c_2(Set<f_2> entries, d_2 globalEntries) {
      this.a = a(entries);
      this.b = globalEntries;
   }

   public static com.google.firebase.components.d_2<h_2> b() {
      com.google.firebase.components.d_2.b_2 builder = com.google.firebase.components.d_2.a(h_2.class);
      builder.a(n.c(f_2.class));
      builder.a(b_2.a());
      return builder.b();
   }

   // Joins the entries as "first/second" pairs separated by spaces
   private static String a(Set<f_2> entries) {
      StringBuilder result = new StringBuilder();
      Iterator<f_2> iterator = entries.iterator();

      while(iterator.hasNext()) {
         f_2 entry = iterator.next();
         result.append(entry.a());
         result.append('/');
         result.append(entry.b());
         // The separator is written only when another entry follows, so there is no trailing space
         // and an empty set yields "".
         if (iterator.hasNext()) {
            result.append(' ');
         }
      }

      return result.toString();
   }

   @Override
   public String a() {
      // With injected {p/1, q/2} and global {r/3}, the result is "p/1 q/2 r/3". With an empty
      // global set, the stored string is returned with no extra space.
      if (this.b.a().isEmpty()) {
         return this.a;
      } else {
         StringBuilder result = new StringBuilder();
         result.append(this.a);
         result.append(' ');
         result.append(a(this.b.a()));
         return result.toString();
      }
   }

   static h_2 create(com.google.firebase.components.e_2 container) {
      return new c_2(container.b(f_2.class), d_2.b());
   }
}
