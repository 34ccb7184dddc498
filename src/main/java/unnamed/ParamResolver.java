/*
 * Resolves keys through a chain in which each resolver delegates to its parent. The no-argument
 * constructor chains to a shared default, which builds a Header from the crash context's app
 * context on first lookup and reads keys from it.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.apm.insight.entity.Header;

public class ParamResolver {
   private static final ParamResolver defaultResolver;
   private ParamResolver parent;

   static {
      // This instance is built before defaultResolver is assigned, so its own parent is null, and
      // resolveRaw on it returns null.
      defaultResolver = new ParamResolver() {
         public Header header;

         {
            this.header = null;
         }

         @Override
         @Nullable
         public Object resolve(String key) {
            // The header is created on the first resolve and reused after that.
            if(this.header == null) {
               this.header = Header.ll1l11l(CrashContext.getAppContext());
            }

            return this.header.lllIll1ill().opt(key);
         }
      };
   }

   public ParamResolver() {
      this(ParamResolver.defaultResolver);
   }

   public ParamResolver(ParamResolver parent) {
      this.parent = null;
      this.parent = parent;
   }

   @Nullable
   public Object resolve(String key) {
      return this.parent != null ? this.parent.resolve(key) : null;
   }

   @Nullable
   public Object resolveRaw(String key) {
      return this.parent != null ? this.parent.resolveRaw(key) : null;
   }
}
