/*
 * A target that wraps either a route or a RouteInfo, built through the two factory methods.
 * Equality compares routes when both sides have one and labels when both have info; otherwise it
 * compares both fields.
 */
package unnamed;

import java.util.Objects;

public class RouteTarget {
   public AdInfo3 route;
   public String name;
   public RouteInfo info;

   private RouteTarget() {
   }

   public static RouteTarget ofInfo(RouteInfo info) {
      RouteTarget target = new RouteTarget();
      target.info = info;
      return target;
   }

   public static RouteTarget ofRoute(AdInfo3 route) {
      RouteTarget target = new RouteTarget();
      target.route = route;
      return target;
   }

   @Override
   public boolean equals(Object obj) {
      if(this == obj) {
         return true;
      }
      if(obj == null || this.getClass() != obj.getClass()) {
         return false;
      }
      RouteTarget we = (RouteTarget)obj;
      if(this.hasRoute() && we.hasRoute()) {
         return Objects.equals(this.route, we.route);
      }
      // Example: two ofInfo targets with equal labels are equal, while a route target and an info
      // target differ because their info fields differ.
      return this.hasInfo() && we.hasInfo() && Objects.equals(this.info.label, we.info.label) ? true : obj != null && this.getClass() == obj.getClass() && Objects.equals(this.info, we.info) && Objects.equals(this.route, we.route) ? true : false;
   }

   @Override
   public int hashCode() {
      return Objects.hash(this.info, this.route);
   }

   public boolean hasInfo() {
      return this.info != null ? true : false;
   }

   public boolean hasRoute() {
      return this.route != null ? true : false;
   }

   @Override
   public String toString() {
      // The route form takes priority over the info form; the last branch covers a target with
      // neither set.
      if(this.hasRoute()) {
         return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.route.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.route.getValue() + StringDecoder.decode(new byte[]{}, new byte[]{});
      }
      if(this.hasInfo()) {
         return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.info.label + StringDecoder.decode(new byte[]{}, new byte[]{});
      }
      return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.info + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.route + '}';
   }

   /**
    * Only label is read by equals and toString.
    */
   public static class RouteInfo {
      public String label;
   }
}
