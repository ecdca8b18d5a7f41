/*
 * Groups one extension registry with one extension handle per kind of proto message, each of them
 * typed to read annotation lists. The exception is compileTimeValueExtension, which reads a single
 * Value from a property. Property, getter and setter annotations all use PropertyProto, so the
 * caller picks which list to read by which handle it uses.
 */
package metadata

import kotlin.reflect.jvm.internal.impl.protobuf.e_2
import kotlin.reflect.jvm.internal.impl.protobuf.g_2.f_2
import proto.AnnotationProto
import proto.AnnotationProto.Argument.Value
import proto.ClassProto
import proto.ConstructorProto
import proto.EnumEntryProto
import proto.FunctionProto
import proto.IndexedProto
import proto.PackageProto
import proto.PropertyProto
import proto.TypeAliasProto
import proto.TypeProto

/**
 * Open and holding only constructor properties, so a subclass simply chooses which registry and
 * handles to pass in.
 */
open class ProtoExtensions(
    val extensionRegistry: e_2,
    numberExtension: f_2<IndexedProto, Int>,
    val constructorExtension: f_2<ConstructorProto, List<AnnotationProto?>?>,
    val classExtension: f_2<ClassProto, List<AnnotationProto?>?>,
    val functionExtension: f_2<FunctionProto, List<AnnotationProto?>?>,
    val propertyExtension: f_2<PropertyProto, List<AnnotationProto?>?>,
    val propertyGetterExtension: f_2<PropertyProto, List<AnnotationProto?>?>,
    val propertySetterExtension: f_2<PropertyProto, List<AnnotationProto?>?>,
    val typeExtension: f_2<TypeProto, List<AnnotationProto?>?>,
    val compileTimeValueExtension: f_2<PropertyProto, Value?>,
    val typeAliasExtension: f_2<TypeAliasProto, List<AnnotationProto?>?>,
    val enumEntryExtension: f_2<EnumEntryProto, List<AnnotationProto?>?>,
    val packageExtension: f_2<PackageProto, List<AnnotationProto?>?>
)
