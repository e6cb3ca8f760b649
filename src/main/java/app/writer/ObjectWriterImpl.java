/*
 * Copies a titled component into a builder: first the id, type, size and name, then each extended
 * property. The properties are copied only when CollectionUtils reports the map as not empty.
 */
package app.writer;

import java.util.Map;

import component.ObjectBuilder;
import ads.TitleComponent;

import app.login.CollectionUtils;

public class ObjectWriterImpl<T> implements ObjectWriter<TitleComponent<T>,T> {

	@Override
	public void write(TitleComponent<T> component, ObjectBuilder<T> builder) {
		builder.setId(component.getId());
		builder.setType(component.getType());
		builder.setSize(component.getSize());
		builder.setName(component.getName());
		
		// 将组件的扩展属性逐项写入builder
		Map<String,Object> map = component.getProperties();
		if(CollectionUtils.isNotEmpty(map)) {
			map.forEach((k,v)->builder.setProperty(k,(Object)v));
		}
	}

}
