package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import okhttp3.internal.http2.Http2Connection;

public final class LaunchActionFunction implements m61 {
    public final int id;
    public final Object value;
    public final Object extra;
	public final int mode;

    public LaunchActionFunction(int id, int mode, Object value, Object extra) {
    	  this.mode = mode;
          this.value = value;
          this.id = id;
          this.extra = extra;
    }
    
    /**
     * This constructor always selects mode 1, with id as the element count.
     */
    public LaunchActionFunction(int id, String serviceUrl, hy0 internal) {
    	mode = 1;
    	this.id = id;
        this.value = serviceUrl;
        this.extra = internal;
    }
    
	  @Override
	  public final Object invoke() {
		  int mode = this.mode;
		  Object extra = this.extra;
		  Object value = this.value;
		  switch (mode) {
		  case 0: {
			  // value is the base address. Base "x" with id 42 gives "x/charge-cost/42".
			  String uri = (String) value + "/charge-cost/" + id;
	          Context context = (Context) extra;
	          context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
	          return p24.a;
		  }
		  case 1: {
			  String serialName = (String) value;
			  ul2 parent = (hy0) extra;
			  // One descriptor is built per element, and each element name is serialName plus "."
			  // plus parent.e[i]. For example, "Foo" and "bar" give "Foo.bar".
			  w63[] descriptors = new w63[id];
			  for (int i = 0; i < id; i++) {
				  String elementName = serialName + "." + parent.e[i];
				  zh3 kind = zh3.i;
				  w63[] typeParameters = new w63[0];
				  if (ph3.O(elementName)) {
					  Fail.illegalArgument("Blank serial names are prohibited");
					  return null;
				  }
				  if (kind == zh3.f) {
					  Fail.illegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
					  return null;
				  }
				  n00 builder = new n00(elementName);
				  descriptors[i] = new y63(elementName, kind, builder.b.size(), nh.D0(typeParameters), builder);
			  }
			  return descriptors;
		  }
		  default:
			  // Every other mode treats value as an Http2Connection and extra as a List.
			  return Http2Connection.b((Http2Connection) value, id, (List) extra);
		 }
    }
}
