/*
 * Runs one of two deferred actions, chosen by mode, when invoked. Mode 0 opens a VIEW intent for a
 * URI built from value and id, using extra as the Context. Mode 1 builds an array of object-kind
 * serial descriptors, one per entry of the EnumDescriptor in extra. The three-argument constructor
 * always selects mode 1, and any other mode throws.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.serialization.descriptors.*;
import kotlinx.serialization.internal.EnumDescriptor;
import okhttp3.internal.http2.Http2Connection;

public final class LaunchActionFunction implements Function0 {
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
    
    public LaunchActionFunction(int id, String serviceUrl, EnumDescriptor internal) {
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
			  // For value base and id 7, the URI is base/charge-cost/7.
			  String uri = (String) value + "/charge-cost/" + id;
	          Context context = (Context) extra;
	          context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
	          return Unit.INSTANCE;
		  }
		  case 1: {
			  String serialName = (String) value;
			  EnumDescriptor parent = (EnumDescriptor) extra;
			  // Here id serves as the entry count, so it must not exceed the number of element
			  // names that parent holds.
			  SerialDescriptor[] descriptors = new SerialDescriptor[id];
			  for (int i = 0; i < id; i++) {
				  // Each name is prefixed with serialName, so Color and entry RED give Color.RED.
				  String elementName = serialName + "." + parent.getElementName(i);
				  StructureKind kind = StructureKind.OBJECT.INSTANCE;
				  SerialDescriptor[] typeParameters = new SerialDescriptor[0];
				  if (StringsKt.isBlank(elementName)) {
					  throw new IllegalArgumentException("Blank serial names are prohibited");
				  }
				  if (kind == StructureKind.CLASS.INSTANCE) {
					  throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
				  }
				  ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder(elementName);
				  // Each descriptor gets no type parameters, and its element count comes from a
				  // builder to which nothing was added.
				  descriptors[i] = new SerialDescriptorImpl(elementName, kind, builder.getElementNames$kotlinx_serialization_core().size(), ArraysKt.toList(typeParameters), builder);
			  }
			  return descriptors;
		  }
		  default:
			  throw new UnsupportedOperationException("OkHttp's Http2Connection push requests are not reachable from the app");
		 }
    }
}
