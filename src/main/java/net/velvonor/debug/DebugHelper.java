/*
 * Reads and writes the fields of objects reported by ClassesLoaded, using reflection.
 * getAllClasses builds a filtered list on its first call and caches it, and every other lookup
 * walks that cached list. Each lookup calls setAccessible on declared fields before reading or
 * writing them. Rules added after the first getAllClasses call do not change the cached list.
 * Class filters compare against the entry's name, and some lookups also compare against its
 * class's simple name.
 */
package net.velvonor.debug;

import java.awt.Container;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.velvonor.debug.console.DebugConsole;
import net.velvonor.debug.data.ClassObject;
import net.velvonor.debug.singleton.ClassesLoaded;

public class DebugHelper {
	
	/**
	 * Null until the first getAllClasses call; after that the list is never rebuilt.
	 */
	private static List<ClassObject> classes;
	/**
	 * Exclusion substrings: any loaded entry whose name contains one of them is dropped.
	 */
	private static List<String> classRules;
	
	static {
		classRules = new ArrayList<String>();
	}
	
	/**
	 * Builds one "name = value" string per declared field of every kept entry, read from that
	 * entry's object. One unreadable field throws and aborts the whole listing.
	 */
	public static String[] getAllVariables() throws Exception {
		List<String> vars = new ArrayList<String>();
		
		for(ClassObject entry : getAllClasses()) {
			Field[] fields = entry.classobject.getDeclaredFields();
			for(Field field : fields) {
				field.setAccessible(true);
				vars.add(field.getName() + " = " + field.get(entry.object));
			}
		}
		
		String[] tmp = new String[vars.size()];
		vars.toArray(tmp);
		
		return tmp;
	}
	
	/**
	 * Uses the same format, but only for entries whose name or simple class name equals clazz.
	 * Several matching entries all contribute, and no match gives an empty array.
	 */
	public static String[] getAllVariables(String clazz) throws Exception {
		List<String> vars = new ArrayList<String>();
		
		for(ClassObject entry : getAllClasses()) {
			if(entry.name.equals(clazz) || entry.classobject.getSimpleName().equals(clazz)) {
				Field[] fields = entry.classobject.getDeclaredFields();
				for(Field field : fields) {
					field.setAccessible(true);
					vars.add(field.getName() + " = " + field.get(entry.object));
				}
			}
		}
		
		String[] tmp = new String[vars.size()];
		vars.toArray(tmp);
		
		return tmp;
	}
	
	/**
	 * Scans entries in list order and returns the type of the first field named var that it finds,
	 * or null if no entry declares it.
	 */
	public static Class<?> getVariableType(String var) {
		for(ClassObject entry : getAllClasses()) {
			Class<?> type = getVariableType(var, entry.name);
			if(type != null) return type;
		}
		return null;
	}
	
	/**
	 * Matches the full entry name only, not the simple class name.
	 */
	public static Class<?> getVariableType(String var, String clazz) {
		for(ClassObject entry : getAllClasses()) {
			if(entry.name.equals(clazz)) {
				Field[] fields = entry.classobject.getDeclaredFields();
				for(Field field : fields) {
					if(field.getName().equals(var)) {
						field.setAccessible(true);
						return field.getType();
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Sets the field in every entry that declares it, by passing each entry's name to the
	 * class-filtered overload.
	 */
	public static void setVariable(String var, Object value) throws Exception {
		for(ClassObject entry : getAllClasses()) {
			setVariable(var, value, entry.name);
		}
	}
	
	/**
	 * Writes value into the matching field of each entry whose name equals clazz. An entry without
	 * the field is skipped silently, and a value of an unsuitable type makes Field.set throw
	 * IllegalArgumentException.
	 */
	public static void setVariable(String var, Object value, String clazz) throws Exception {
		for(ClassObject entry : getAllClasses()) {
			if(entry.name.equals(clazz)) {
				Field[] fields = entry.classobject.getDeclaredFields();
				for(Field field : fields) {
					if(field.getName().equals(var)) {
						field.setAccessible(true);
						field.set(entry.object, value);
					}
				}
			}
		}
	}
	
	/**
	 * Returns the first non-null "name = value" result in entry order, or null when no entry
	 * declares var.
	 */
	public static String getVariable(String var) throws Exception {
		String res = null;
		
		for(ClassObject entry : getAllClasses()) {
			String got = getVariable(var, entry.name);
			if(got != null) {
				res = got;
				break;
			}
		}
		
		return res;
	}
	
	/**
	 * Returns at the first matching field, so only the earliest matching entry in list order is
	 * reported.
	 */
	public static String getVariable(String var, String clazz) throws Exception {
		String res = null;
		
		for(ClassObject entry : getAllClasses()) {
			if(entry.name.equals(clazz) || entry.classobject.getSimpleName().equals(clazz)) {
				Field[] fields = entry.classobject.getDeclaredFields();
				for(Field field : fields) {
					if(field.getName().equals(var)) {
						field.setAccessible(true);
						res = field.getName() + " = " + field.get(entry.object);
						return res;
					}
				}
			}
		}
		
		return res;
	}
	
	/**
	 * The field's own value, from the first class that declares it, where getVariable gives text.
	 */
	public static Object getVariableValue(String var) throws Exception {
		for(ClassObject entry : getAllClasses()) {
			for(Field field : entry.classobject.getDeclaredFields()) {
				if(field.getName().equals(var)) {
					field.setAccessible(true);
					return field.get(entry.object);
				}
			}
		}
		return null;
	}
	
	public static String[] getAllClassesAsString() {
		List<String> tmpClasses = new ArrayList<String>();
		
		List<ClassObject> objects = getAllClasses();
		for(ClassObject entry : objects) {
			tmpClasses.add(entry.name);
		}
		
		String[] classes = new String[tmpClasses.size()];
		tmpClasses.toArray(classes);
		
		return classes;
	}
	
	/**
	 * The package's own rule is added on the first call, before filtering, so this tool's classes
	 * are left out. For example, an entry named "net.velvonor.debug.console.DebugConsole" contains
	 * the rule and is dropped.
	 */
	public static List<ClassObject> getAllClasses() {
		if(classes == null) {
			addClassRule("net.velvonor.debug");
			
			List<ClassObject> loaded = ClassesLoaded.getDefault().getClasses();
			List<ClassObject> kept = new ArrayList<ClassObject>();
			
			// keep only classes that match none of the exclusion rules
			for(ClassObject entry : loaded) {
				boolean excluded = false;
				for(String rule : classRules) {
					if(entry.name.contains(rule)) excluded = true;
				}
				if(!excluded) kept.add(entry);
			}
			
			classes = kept;
		}
		
		return classes;
	}
	
	public static void addClassRule(String rule) {
		classRules.add(rule);
	}
	
	/**
	 * Sizes the console from the container's current width and height, so a container that has not
	 * been laid out yet gives a 0 by 0 console.
	 */
	public static void addConsole(Container c) {
		c.add(new DebugConsole(0, 0, c.getWidth(), c.getHeight()));
	}
	
	public static void addConsole(Container c, int x, int y, int w, int h) {
		c.add(new DebugConsole(x, y, w, h));
	}
	
}
