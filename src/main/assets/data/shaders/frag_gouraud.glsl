#ifdef GL_ES
precision mediump float;
#endif

uniform sampler2D u_texture;

varying float v_light;
varying vec2 v_texCoord;

void main()
{
	vec4 color = texture2D(u_texture, v_texCoord);
	gl_FragColor = vec4(color.rgb * v_light, color.a);
}
