/*
 * Turns dex-style type descriptors and member references, as in Lcom/a/B;->run(I)V, into Java type
 * names and MethodSignature or FieldSignature objects. parseType reads one descriptor and reports
 * where it ended, and parseTypes, parseTypeName and toClassName build on it. parseSignature picks
 * a member pattern by whether parentheses are present, then feeds the captured parts back through
 * these helpers. Parsers report failure with null, while normalizeTypes and toClassName fall back
 * to returning their input.
 */
package app.config.io;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.CharsKt;
import signature.FieldSignature;
import signature.MethodSignature;
import signature.Signature;
import text.MatchGroupValues;
import text.MatchResultHolder;
import text.PatternHolder;
import text.StringUtils;
import tuple.Pair;

public abstract class SignatureParser {
   /**
    * Maps a descriptor letter to its Java keyword. parseType looks single letters up here, and
    * normalizeTypes uses the key set to detect primitives.
    */
   public static final Map<Character, String> PRIMITIVE_TYPES;
   public static final PatternHolder DESCRIPTOR_CHECK;
   public static final PatternHolder METHOD_PATTERN;
   public static final PatternHolder FIELD_PATTERN;

   static {
      Pair[] pairs = new Pair[9];
      pairs[0] = new Pair('V', "void");
      pairs[1] = new Pair('Z', "boolean");
      pairs[2] = new Pair('B', "byte");
      pairs[3] = new Pair('S', "short");
      pairs[4] = new Pair('C', "char");
      pairs[5] = new Pair('I', "int");
      pairs[6] = new Pair('J', "long");
      pairs[7] = new Pair('F', "float");
      pairs[8] = new Pair('D', "double");
      Map map = new LinkedHashMap<>(MapsKt.mapCapacity(9));
      for (int i = 0; i < 9; i++) {
         Pair pair = pairs[i];
         map.put(pair.first, pair.second);
      }
      PRIMITIVE_TYPES = map;
      // Allows only brackets, semicolons, slashes, commas, whitespace and the letters L, B, S, I,
      // J, F, D, Z, C and V, so ordinary words such as int fail.
      DESCRIPTOR_CHECK = new PatternHolder("^[\\[\\]LBSIJFDZCV;/,\\s]+$");
      // Groups are the internal class name, the member name, the parameter descriptors inside the
      // parentheses, and the return descriptor after them.
      METHOD_PATTERN = new PatternHolder("L([^;]+);->([^(]+)\\(([^)]*)\\)(.+)");
      FIELD_PATTERN = new PatternHolder("L([^;]+);->([^:]+):(.+)");
   }

   // Returns the Java type name if the whole input is a single type descriptor
   public static String parseTypeName(String type) {
      String trimmed = StringUtils.trim(type).toString();
      Pair pair = parseType(0, trimmed);
      // Text left after the first descriptor rejects the input: "[I" gives int[], but "II" stops
      // at index 1 and yields null.
      return pair != null && StringUtils.isEmpty(trimmed.substring(((Number) pair.second).intValue())) ? (String)pair.first : null;
   }

   public static String normalizeTypes(String input) {
      String trim = StringUtils.trim(input).toString();
      // Blank input returns the original string, surrounding whitespace included.
      if (trim.length() == 0) {
         return input;
      }

      // Text with a slash, a semicolon or a leading bracket is treated as a descriptor outright.
      // Other text must first pass the character check and the primitive scan.
      if (!StringUtils.contains(trim, '/') && !StringUtils.contains(trim, ';') && !trim.startsWith("[")) {
         if (!DESCRIPTOR_CHECK.matches(trim)) {
            return input;
         }

         // Only convert descriptor-like text that holds a non-void primitive
         boolean hasPrimitive = false;

         for(int index = 0; index < trim.length(); ++index) {
            char ch = trim.charAt(index);
            if (PRIMITIVE_TYPES.keySet().contains(ch) && ch != 'V') {
               hasPrimitive = true;
               break;
            }
         }

         // Input such as "V" or "L" alone passes the character check but is left unchanged here.
         if (!hasPrimitive) {
            return input;
         }
      }

      List types = parseTypes(trim);
      if (types != null) {
         // Names are joined with a bare comma, so "IJ" becomes "int,long".
         return CollectionsKt.joinToString(types, ",", "", "", -1, "...", null);
      }

      return input;
   }

   public static List parseTypes(String descriptor) {
      // An empty descriptor gives an empty list, which is distinct from the null that signals a
      // parse failure.
      if (descriptor.length() == 0) {
         return CollectionsKt.emptyList();
      } else {
         ArrayList types = new ArrayList();

         int index = 0;
         while(index < descriptor.length()) {
            char ch = descriptor.charAt(index);
            // Commas and whitespace may separate descriptors but are optional, so "I, J" and "IJ"
            // both yield [int, long].
            if (ch != ',' && !CharsKt.isWhitespace(ch)) {
               Pair pair = parseType(index, descriptor);
               if (pair == null) {
                  return null;
               }

               types.add(pair.first);
               // parseType's end is always beyond index, so the loop advances on every pass.
               index = ((Number) pair.second).intValue();
               continue;
            }

            ++index;
         }

         return types;
      }
   }

   public static Signature parseSignature(String signature) {
      if (signature.length() != 0) {
         // Everything before the first 'L' is dropped, so a prefix such as "sget-object v0, " is
         // skipped. A "->" must also follow that L.
         int begin = StringUtils.indexOf(signature, 'L', 0, 6);
         String signatureText;
         if (begin < 0 || StringUtils.indexOfString(signature, "->", begin, false, 4) < 0) {
            signatureText = null;
         } else {
            signatureText = StringUtils.trim(signature.substring(begin)).toString();
         }

         if (signatureText != null) {
            // Strip a trailing " #" comment
            int commentI = StringUtils.indexOfString(signatureText, " #", 0, false, 6);
            String signatureRegex = StringUtils.trim(commentI != -1 ? signatureText.substring(0, commentI) : signatureText).toString();
            if (signatureRegex != null) {
               // Parentheses select the method form; anything else is tried as a field reference.
               if (StringUtils.contains(signatureRegex, '(') && StringUtils.contains(signatureRegex, ')')) {
                  MatchResultHolder match = METHOD_PATTERN.match(signatureRegex);
                  if (match != null) {
                     String classDescriptor = (String) ((MatchGroupValues) match.getGroupValues()).get(1);
                     String methodName = (String) ((MatchGroupValues) match.getGroupValues()).get(2);
                     String paramDescriptor = (String) ((MatchGroupValues) match.getGroupValues()).get(3);
                     String returnDescriptor = (String) ((MatchGroupValues) match.getGroupValues()).get(4);
                     // Lcom/a/B;->run(ILjava/lang/String;)V yields class com.a.B, method run,
                     // parameters [int, java.lang.String] and return type void. If the parameter
                     // list or the return descriptor fails to parse, the method returns null.
                     String className = classDescriptor.replace('/', '.');
                     List paramTypes = parseTypes(paramDescriptor);
                     if (paramTypes != null) {
                        String returnType = parseTypeName(returnDescriptor);
                        if (returnType != null) {
                           return new MethodSignature(className, methodName, paramTypes, returnType);
                        }
                     }
                  }
               } else {
                  // sget/sput instructions access static fields
                  boolean isStatic = signature.startsWith("sget") || signature.startsWith("sput");
                  MatchResultHolder match = FIELD_PATTERN.match(signatureRegex);
                  FieldSignature parsed;
                  if (match != null) {
                     String classDescriptor = (String) ((MatchGroupValues) match.getGroupValues()).get(1);
                     String fieldName = (String) ((MatchGroupValues) match.getGroupValues()).get(2);
                     String fieldDescriptor = (String) ((MatchGroupValues) match.getGroupValues()).get(3);
                     String className = classDescriptor.replace('/', '.');
                     String fieldType = parseTypeName(fieldDescriptor);
                     if (fieldType != null) {
                        parsed = new FieldSignature(false, className, fieldName, fieldType);
                     } else {
                        parsed = null;
                     }
                  } else {
                     parsed = null;
                  }

                  if (parsed != null) {
                     // The match is built with static false first, then rebuilt here carrying the
                     // flag taken from the opcode.
                     return new FieldSignature(isStatic, parsed.className, parsed.fieldName, parsed.fieldType);
                  }
               }
            }
         }
      }

      return null;
   }

   public static String toClassName(String descriptor) {
      String trimmed = StringUtils.trim(descriptor).toString();
      if (trimmed.startsWith("L") && trimmed.endsWith(";")) {
         Pair pair = parseType(0, trimmed);
         if (pair != null) {
            // The descriptor must span the whole trimmed text: La;Lb; ends at index 3 of 6, so the
            // input is returned as given.
            if (((Number) pair.second).intValue() != trimmed.length()) {
               pair = null;
            }

            if (pair != null) {
               String className = (String) pair.first;
               if (className != null) {
                  return className;
               }
            }
         }
      }

      return descriptor;
   }

   // Parses one type descriptor at start; returns the Java type name and the index after it
   public static Pair parseType(int start, String input) {
      int pos = start;
      int dimensions = 0;

      while(pos < input.length() && input.charAt(pos) == '[') {
         ++dimensions;
         ++pos;
      }

      // Brackets with nothing after them return null.
      if (pos >= input.length()) {
         return null;
      }

      char ch = input.charAt(pos);
      int end;
      String typeName;
      if (ch == 'L') {
         end = StringUtils.indexOf(input, ';', pos, 4);
         if (end < 0) {
            return null;
         }

         ++pos;
         // For Ljava/util/List; the name becomes java.util.List and end moves past the semicolon
         // to 16.
         typeName = input.substring(pos, end).replace('/', '.');
         ++end;
      } else {
         typeName = PRIMITIVE_TYPES.get(ch);
         if (typeName == null) {
            return null;
         }

         end = pos + 1;
      }

      while(dimensions-- > 0) {
         typeName = typeName + "[]";
      }

      return new Pair(typeName, Integer.valueOf(end));
   }
}
